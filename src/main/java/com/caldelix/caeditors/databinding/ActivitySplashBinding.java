/*
 * Binds the activity_splash layout, whose ConstraintLayout root holds a PathAnimTextView, an
 * ImageView and a TextView. The inflate overloads build the tree and delegate to bind. bind
 * resolves patv, splash_icon and txt_sp in that order and throws on the first one missing, so a
 * returned instance has all three.
 */
package com.caldelix.caeditors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldelix.caeditors.R;
import com.caldelix.caeditors.customview.PathAnimTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PathAnimTextView patv;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final TextView txtSp;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull PathAnimTextView patv,
      @NonNull ImageView splashIcon, @NonNull TextView txtSp) {
    this.rootView = rootView;
    this.patv = patv;
    this.splashIcon = splashIcon;
    this.txtSp = txtSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with its ConstraintLayout type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If patv is present but splash_icon is absent, the block is left at the second check with id
    // set to R.id.splash_icon.
    missingId: {
      id = R.id.patv;
      PathAnimTextView patv = ViewBindings.findChildViewById(rootView, id);
      if (patv == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.txt_sp;
      TextView txtSp = ViewBindings.findChildViewById(rootView, id);
      if (txtSp == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, patv, splashIcon, txtSp);
    }
    // Runs only after a break; the numeric id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
