/*
 * Binds the vod_shopping_item_channel_grid layout to typed view fields. inflate builds the view
 * tree from the layout resource and passes it to bind, which looks up the child views by ID and
 * wraps them in an instance. The root view is used as both rootView and cardView, and both are
 * cast to FrameLayout, so the layout's root must be a FrameLayout.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodShoppingItemChannelGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView channelLogo;

  private VodShoppingItemChannelGridBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ImageView channelLogo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelLogo = channelLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, even when attachToParent is true. The parent
    // is still passed so the root gets layout params from it, and the root is then added by hand.
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.vod_shopping_item_channel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodShoppingItemChannelGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout cardView = (FrameLayout) rootView;

    int id;
    // When any lookup returns null, the code breaks out of this labeled block with id still
    // holding the ID that failed. The code after the block turns that ID into a resource name for
    // the exception.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      return new VodShoppingItemChannelGridBinding((FrameLayout) rootView, cardView, channelLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child view is reported as a NullPointerException that names the resource, for
    // example "...channel_logo", instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
