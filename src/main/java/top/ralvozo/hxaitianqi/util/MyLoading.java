/*
 * Builds a loading dialog from the default loading layout or a caller's layout, using the same
 * theme as MyDialog. Callers set options on the Builder and then call create, which returns the
 * dialog without showing it.
 */
package top.ralvozo.hxaitianqi.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import top.ralvozo.hxaitianqi.R;

/**
 * 使用自定义布局创建加载对话框，方法和MyDialog是一样的
 */
public class MyLoading extends Dialog {

    public MyLoading(@NonNull Context context) {
        super(context);
    }

    public MyLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 写一个静态内部类Builder
     */
    public static class Builder {
        private int contentVeiw;
        private Context context;
        private ImageView imageView;
        /**
         * Both flags default to false, so by default a touch outside does not cancel the dialog
         * and the theme's dimming is kept.
         */
        private boolean cancelOutside = false,dimAmount = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutid) {
            this.contentVeiw = layoutid;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }
        public Builder setDimAmount(boolean dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * create方法创建对话框
         */
        public MyLoading create() {
            View view;
            LayoutInflater inflater = LayoutInflater.from(context);
            final MyLoading dialog = new MyLoading(context, R.style.DialogStyle);
            // Applies only to touches outside the dialog window; the back key follows the Dialog
            // default.
            dialog.setCanceledOnTouchOutside(cancelOutside);

            // 未指定布局时使用默认的加载布局
            if (contentVeiw != 0)
                view = inflater.inflate(contentVeiw, null);
            else {
                view = inflater.inflate(R.layout.dialog_loading, null);
            }

            // When true, the dim amount is set to 0 so the screen behind the dialog is not
            // darkened; when false, the theme's dim level is kept.
            if (dimAmount){
                Window window = dialog.getWindow();
                window.setDimAmount(0);
            }
            dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
