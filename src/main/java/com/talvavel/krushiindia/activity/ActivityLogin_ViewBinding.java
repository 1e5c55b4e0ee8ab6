/*
 * Looks up two DEditText inputs, a DTextView and a DButton in ActivityLogin's layout and writes
 * them into the activity's fields, which must therefore be at least package-visible. Taps on the
 * DTextView and the DButton both go to the activity's single onViewClicked handler. The
 * constructor does all lookups and wiring at once; unbind undoes both and may run only once per
 * binding.
 */
package com.talvavel.krushiindia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DButton;
import com.talvavel.krushiindia.widget.DEditText;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of ActivityLogin and sends clicks to onViewClicked.
 */
public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  /**
   * Private copies of the two clickable views, needed because unbind nulls the activity's fields
   * before it removes the listeners from these views.
   */
  private View viewBtnSignIn;
  private View viewTxtFPassword;

  /**
   * Searches from the window's decor view, so the activity must have set its content view first or
   * the required lookups throw.
   */
  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", DEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.txtFPassword, "field 'txtFPassword' and method 'onViewClicked'");
    target.txtFPassword = Utils.castView(view, R.id.txtFPassword, "field 'txtFPassword'", DTextView.class);
    viewTxtFPassword = view;
    // The debouncing listener ignores further taps until the main thread next drains its queue, so
    // a quick double tap reaches onViewClicked once; the tapped view is passed through so the
    // handler can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", DButton.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // Nulling target on the next line turns any repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEmail = null;
    target.edPassword = null;
    target.txtFPassword = null;
    target.btnSignIn = null;

    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewTxtFPassword.setOnClickListener(null);
    viewTxtFPassword = null;
  }
}
