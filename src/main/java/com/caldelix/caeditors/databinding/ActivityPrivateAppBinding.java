/*
 * Gives typed access to the activity_private_app layout: a LinearLayout root with an ImageView, an
 * inner LinearLayout, a PoliceView, a Toolbar and two TextViews. Callers inflate the layout or
 * hand an existing root to bind, and bind checks six child ids in a fixed order. It returns an
 * instance holding all six views or throws naming the first id it could not find. The root itself
 * is kept private and exposed through getRoot.
 */
package com.caldelix.caeditors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldelix.caeditors.R;
import com.caldelix.caeditors.customview.PoliceView;

public final class ActivityPrivateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * A second LinearLayout found under the root, distinct from rootView even though both share a
   * type.
   */
  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final PoliceView poView;

  @NonNull
  public final Toolbar toolbarPrivate;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtPrivacy;

  private ActivityPrivateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutView, @NonNull PoliceView poView,
      @NonNull Toolbar toolbarPrivate, @NonNull TextView txtAbout, @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutView = layoutView;
    this.poView = poView;
    this.toolbarPrivate = toolbarPrivate;
    this.txtAbout = txtAbout;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided here rather than by the inflater; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_private_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Since id is updated before each lookup, a break leaves it naming the view just searched for;
    // with only txt_privacy absent, the five earlier lookups succeed and txt_privacy is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.po_view;
      PoliceView poView = ViewBindings.findChildViewById(rootView, id);
      if (poView == null) {
        break missingId;
      }

      id = R.id.toolbar_private;
      Toolbar toolbarPrivate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivate == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityPrivateAppBinding((LinearLayout) rootView, imgBack, layoutView, poView,
          toolbarPrivate, txtAbout, txtPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
