/*
 * Wraps the fragment_dashboard layout: a ConstraintLayout root with a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads delegate to bind, which finds d_refreshLayout and then
 * rv_frame and throws naming the first missing one, so an instance always holds both.
 */
package com.caldelix.caeditors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldelix.caeditors.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout dRefreshLayout;

  @NonNull
  public final RecyclerView rvFrame;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout dRefreshLayout, @NonNull RecyclerView rvFrame) {
    this.rootView = rootView;
    this.dRefreshLayout = dRefreshLayout;
    this.rvFrame = rvFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this overload, parent supplies layout params; attachment is left to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If d_refreshLayout is missing, the search stops there, so rv_frame is never looked up and
    // only d_refreshLayout is named.
    missingId: {
      id = R.id.d_refreshLayout;
      SmartRefreshLayout dRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_frame;
      RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another type throws ClassCastException.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, dRefreshLayout, rvFrame);
    }
    // Reached only by a break; id still holds the failed view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
