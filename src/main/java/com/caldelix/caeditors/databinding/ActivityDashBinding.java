/*
 * Gives typed access to the views of the activity_dash layout: a LinearLayout root holding a
 * Toolbar, a RecyclerView, a FrameLayout, three image views and a ZoomImageView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child id in a fixed order
 * and either returns a filled instance or throws naming the first id it could not find. Because
 * the constructor is private, bind is the only way to create an instance, so every public field is
 * non-null once one exists.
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

public final class ActivityDashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar daApp;

  @NonNull
  public final RecyclerView doRv;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final AppCompatImageView imgCenterDo;

  @NonNull
  public final ImageView imgDa;

  @NonNull
  public final AppCompatImageView imgDaDo;

  @NonNull
  public final ZoomImageView imgZoomDo;

  private ActivityDashBinding(@NonNull LinearLayout rootView, @NonNull Toolbar daApp,
      @NonNull RecyclerView doRv, @NonNull FrameLayout flCenter,
      @NonNull AppCompatImageView imgCenterDo, @NonNull ImageView imgDa,
      @NonNull AppCompatImageView imgDaDo, @NonNull ZoomImageView imgZoomDo) {
    this.rootView = rootView;
    this.daApp = daApp;
    this.doRv = doRv;
    this.flCenter = flCenter;
    this.imgCenterDo = imgCenterDo;
    this.imgDa = imgDa;
    this.imgDaDo = imgDaDo;
    this.imgZoomDo = imgZoomDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, passing parent only for layout params; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id is assigned before each lookup so that a break leaves it naming the failed view: if
    // da_app is found but do_rv is not, id holds R.id.do_rv.
    missingId: {
      id = R.id.da_app;
      Toolbar daApp = ViewBindings.findChildViewById(rootView, id);
      if (daApp == null) {
        break missingId;
      }

      id = R.id.do_rv;
      RecyclerView doRv = ViewBindings.findChildViewById(rootView, id);
      if (doRv == null) {
        break missingId;
      }

      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.img_center_do;
      AppCompatImageView imgCenterDo = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterDo == null) {
        break missingId;
      }

      id = R.id.img_da;
      ImageView imgDa = ViewBindings.findChildViewById(rootView, id);
      if (imgDa == null) {
        break missingId;
      }

      id = R.id.img_da_do;
      AppCompatImageView imgDaDo = ViewBindings.findChildViewById(rootView, id);
      if (imgDaDo == null) {
        break missingId;
      }

      id = R.id.img_zoom_do;
      ZoomImageView imgZoomDo = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomDo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException here even
      // when all seven children were found.
      return new ActivityDashBinding((LinearLayout) rootView, daApp, doRv, flCenter, imgCenterDo,
          imgDa, imgDaDo, imgZoomDo);
    }
    // Reached only by a break; maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
