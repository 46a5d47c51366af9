/*
 * Wires the three action views of an ExportDocDialog to its click methods. The constructor finds
 * the PDF export, Word export and cancel views in the source view and attaches debouncing
 * listeners that call onMTvExportPdfClicked, onMTvExportWordClicked and onMTvCancelClicked on the
 * target. unbind may run once after the constructor; it detaches all three listeners and drops the
 * view and target references.
 */
package com.cytelor.life.webview.mvp.ui.diloag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.webview.R;

public class ExportDocDialog_ViewBinding implements Unbinder {
  private ExportDocDialog target;

  private View viewExportPdf;

  private View viewExportWord;

  private View viewCancel;

  @UiThread
  public ExportDocDialog_ViewBinding(final ExportDocDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so a layout without
    // this view fails when the dialog binds rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_export_pdf, "method 'onMTvExportPdfClicked'");
    viewExportPdf = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so a quick
    // double tap triggers one export call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvExportPdfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_word, "method 'onMTvExportWordClicked'");
    viewExportWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvExportWordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewExportPdf.setOnClickListener(null);
    viewExportPdf = null;
    viewExportWord.setOnClickListener(null);
    viewExportWord = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
