/*
 * Exposes the activity_photo_detail layout as typed fields: a LinearLayout root containing two
 * ImageViews, an AppCompatImageView and a Toolbar. Both inflate overloads end in bind, which looks
 * up each of the four child ids in turn and builds the instance only when all are found. A missing
 * view stops the search at once, and bind then throws with that view's resource name instead of
 * returning a partly filled object.
 */
package com.caldelix.caeditors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldelix.caeditors.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deCenterImg;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final AppCompatImageView imgDetailShow;

  @NonNull
  public final Toolbar toolbarDetail;

  /**
   * Only bind calls this, after confirming each view, which is why every parameter can be marked
   * non-null.
   */
  private ActivityPhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deCenterImg, @NonNull ImageView imgDetail,
      @NonNull AppCompatImageView imgDetailShow, @NonNull Toolbar toolbarDetail) {
    this.rootView = rootView;
    this.deCenterImg = deCenterImg;
    this.imgDetail = imgDetail;
    this.imgDetailShow = imgDetailShow;
    this.toolbarDetail = toolbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout params come from parent when one is given;
    // attachToParent requires that parent is non-null.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters only for the error: the first of de_center_img, img_detail, img_detail_show
    // and toolbar_detail that is absent is the one reported.
    missingId: {
      id = R.id.de_center_img;
      ImageView deCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (deCenterImg == null) {
        break missingId;
      }

      id = R.id.img_detail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.img_detail_show;
      AppCompatImageView imgDetailShow = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailShow == null) {
        break missingId;
      }

      id = R.id.toolbar_detail;
      Toolbar toolbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }

      return new ActivityPhotoDetailBinding((LinearLayout) rootView, deCenterImg, imgDetail,
          imgDetailShow, toolbarDetail);
    }
    // getResourceName turns the int id back into its full name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
