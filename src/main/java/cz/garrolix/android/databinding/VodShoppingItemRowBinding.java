/*
 * Binds the vod_shopping_item_row layout, a card showing a subscription's name, content and price,
 * to typed TextView fields. inflate creates the view tree from the layout and passes it to bind.
 * bind resolves each child by ID and returns an instance only when all three are found. The root
 * is cast to CardView, so the layout's root element must be a CardView, or bind throws
 * ClassCastException.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodShoppingItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subscriptionContent;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionPrice;

  private VodShoppingItemRowBinding(@NonNull CardView rootView,
      @NonNull TextView subscriptionContent, @NonNull TextView subscriptionName,
      @NonNull TextView subscriptionPrice) {
    this.rootView = rootView;
    this.subscriptionContent = subscriptionContent;
    this.subscriptionName = subscriptionName;
    this.subscriptionPrice = subscriptionPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodShoppingItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodShoppingItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added manually when asked. A null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vod_shopping_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodShoppingItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: content, then name, then price. The first one that returns
    // null leaves the block with id set to that view's ID, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.subscription_content;
      TextView subscriptionContent = rootView.findViewById(id);
      if (subscriptionContent == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = rootView.findViewById(id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_price;
      TextView subscriptionPrice = rootView.findViewById(id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a layout missing a child fails
      // with the missing-ID message before the root type is checked.
      return new VodShoppingItemRowBinding((CardView) rootView, subscriptionContent,
          subscriptionName, subscriptionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing view, for example
    // "...subscription_price".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
