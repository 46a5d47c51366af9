/*
 * Asks whether to export as PDF or Word. Each choice closes the dialog and then passes "pdf" or
 * "word" to the listener set by the caller, while cancel only closes the dialog.
 */
package com.cytelor.life.webview.mvp.ui.diloag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.webview.R;

/**
 * Asks which file the report is exported as: PDF or Word.
 */
public class ExportDocDialog extends BaseDialogFragment {

    public interface OnExportListener {
        /**
         * @param exportType "pdf" or "word"
         */
        void onExport(String exportType);
    }

    /**
     * Can be null; a choice then only closes the dialog.
     */
    private OnExportListener mOnExportListener;

    public void setOnExportListener(OnExportListener listener) {
        mOnExportListener = listener;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_dialog_export_doc;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    void onMTvExportPdfClicked() {
        export("pdf");
    }

    void onMTvExportWordClicked() {
        export("word");
    }

    void onMTvCancelClicked() {
        dismiss();
    }

    private void export(String exportType) {
        // The dialog is dismissed before the listener runs, so the export starts with the dialog
        // already closing.
        dismiss();
        if (mOnExportListener != null) {
            mOnExportListener.onExport(exportType);
        }
    }
}
