/*
 * Splash screen hosted by MainActivity. Once its view exists it checks the first-start flag: on a
 * first start it fetches the terms text and either shows a consent dialog or dismisses the splash;
 * otherwise it dismisses after one second. Accepting the dialog clears the flag and dismisses the
 * splash, while refusing finishes the activity. The host activity is captured in onCreateView,
 * before any of these paths use it.
 */
package top.ralvozo.hxaitianqi.splash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import top.ralvozo.hxaitianqi.MainActivity;
import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.ServicePrivacy;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;
import top.ralvozo.hxaitianqi.util.MyDialog;
import top.ralvozo.hxaitianqi.util.SharedPreferencesTools;

public class SplashFragment extends Fragment {

    /**
     * Set in initView, so every callback below relies on onCreateView having run first.
     */
    private MainActivity activity;
    /**
     * Bound to the looper of the thread that constructs the fragment; posted runnables run there.
     */
    private Handler handler = new Handler();

    public SplashFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation so that activity is set before onViewCreated needs it.
        initView();
        return inflater.inflate(R.layout.splash_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First start: the splash stays until the user answers the terms dialog, or until the
        // terms can't be had.
        if (SharedPreferencesTools.appIsFirstStart(getContext())) {
            // The request runs on the IO scheduler and its callbacks on the main thread, where
            // showing a dialog and dismissing the splash must happen.
            RetrofitConfig.getApi().getService()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ServicePrivacy>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ServicePrivacy servicePrivacy) {
                            // The dialog appears only for status 1. Other statuses and request
                            // errors dismiss the splash and leave the first-start flag set, so the
                            // dialog is asked for again on the next launch.
                            if (servicePrivacy.getStatus() == 1) {
                                showService(servicePrivacy);
                            } else {
                                activity.dismissSplash();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissSplash();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Returning users see the splash for 1000 ms before MainActivity dismisses it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.dismissSplash();
                }
            }, 1000);
        }
    }

    public void initView() {
        activity = (MainActivity) getActivity();

    }

    /**
     * Called from onNext only for status 1; the dialog message is the content of the response's
     * data.
     */
    public void showService(ServicePrivacy servicePrivacy) {
        MyDialog.Builder builder = new MyDialog.Builder(activity);
        MyDialog myDialog = builder.setTitle("服务条款和隐私政策")
                .setPositiveButton("同意并使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cleared before dismissing, so only acceptance stops the dialog from
                        // returning on the next launch.
                        SharedPreferencesTools.setAppFirstStartFalse(getContext());
                        // Posted with zero delay, so the dismissal runs on a later turn of the
                        // handler's looper, after this click callback returns.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissSplash();
                            }
                        }, 0);

                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Refusing closes the host activity and leaves the first-start flag set.
                        activity.finish();

                    }
                })
                .setService(true)
                .setFromHtml(true)
                .setMessage(servicePrivacy.getData().getContent())
                .create();
        myDialog.show();
    }
}
