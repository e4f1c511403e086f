/*
 * Gives typed access to the activity_oauth_linking layout: two edit fields, an avatar image, two
 * profile text views and a toolbar. inflate creates the views from the layout and passes the root
 * to bind. bind looks up the six children by id in declaration order and either returns a binding
 * holding all of them or throws on the first id not found. The root must be a LinearLayout,
 * because bind casts it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOauthLinkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOauthLinkingBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull EditText password, @NonNull CircleImageView profileAvatar,
      @NonNull TextView profileEmail, @NonNull TextView profileName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.password = password;
    this.profileAvatar = profileAvatar;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOauthLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOauthLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_oauth_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOauthLinkingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the failure path can report exactly which view was
    // missing. No lookup runs after the first failure.
    missingId: {
      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      CircleImageView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = rootView.findViewById(id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityOauthLinkingBinding((LinearLayout) rootView, email, password,
          profileAvatar, profileEmail, profileName, toolbar);
    }
    // Builds the message from the resource name of the id recorded at the failing lookup, for
    // example ending in id/password when only the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
