/*
 * Binds the activity_home_photo layout, whose LinearLayout root contains a FrameLayout, a
 * RecyclerView, three image views, a ZoomImageView and a Toolbar. A caller either inflates the
 * layout through an inflate overload or passes an existing root to bind, and both paths end in
 * bind. bind resolves the seven children in a fixed order and returns an instance only when all
 * seven are present. Otherwise it throws with the resource name of the first absent view, so the
 * public fields are never null.
 */
package com.caldelix.caeditors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldelix.caeditors.R;
import com.caldelix.caeditors.customview.ZoomImageView;

public final class ActivityHomePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final RecyclerView hmRv;

  @NonNull
  public final AppCompatImageView imgCenter;

  @NonNull
  public final ImageView imgFh;

  @NonNull
  public final AppCompatImageView imgSh;

  @NonNull
  public final ZoomImageView imgZoom;

  @NonNull
  public final Toolbar toolbarApp;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityHomePhotoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCenter,
      @NonNull RecyclerView hmRv, @NonNull AppCompatImageView imgCenter, @NonNull ImageView imgFh,
      @NonNull AppCompatImageView imgSh, @NonNull ZoomImageView imgZoom,
      @NonNull Toolbar toolbarApp) {
    this.rootView = rootView;
    this.flCenter = flCenter;
    this.hmRv = hmRv;
    this.imgCenter = imgCenter;
    this.imgFh = imgFh;
    this.imgSh = imgSh;
    this.imgZoom = imgZoom;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest; with fl_center and img_zoom both missing, it names fl_center.
    missingId: {
      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.hm_rv;
      RecyclerView hmRv = ViewBindings.findChildViewById(rootView, id);
      if (hmRv == null) {
        break missingId;
      }

      id = R.id.img_center;
      AppCompatImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_fh;
      ImageView imgFh = ViewBindings.findChildViewById(rootView, id);
      if (imgFh == null) {
        break missingId;
      }

      id = R.id.img_sh;
      AppCompatImageView imgSh = ViewBindings.findChildViewById(rootView, id);
      if (imgSh == null) {
        break missingId;
      }

      id = R.id.img_zoom;
      ZoomImageView imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityHomePhotoBinding((LinearLayout) rootView, flCenter, hmRv, imgCenter, imgFh,
          imgSh, imgZoom, toolbarApp);
    }
    // Only reachable through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
