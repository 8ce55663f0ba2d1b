/*
 * Tests the network layer's rules. A call's url_type picks its base URL. The response envelope's
 * code decides between success, a fresh login and an error. ExceptionHandler turns each kind of
 * failure into its own error code. Each call runs on the io scheduler, delivers on the main
 * thread, and is read back through a Recorder.
 */
package com.beldario.conmonbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.main.api.HomeApi;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules every back-end call rests on: base by url_type, the envelope's codes, error texts. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class HttpRulesTest {

    /**
     * Results arrive through observeOn(mainThread), so the main looper is idled up to 300 times,
     * 10 ms apart. If nothing came in that time, the return is null.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 300 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @SuppressWarnings("rawtypes")
    static class Recorder extends BaseObserver {
        final AtomicReference<Object> result = new AtomicReference<>();

        Recorder(BaseView view) {
            super(view);
        }

        @Override
        protected void onSuccess(Object t) {
            result.set(t);
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first, because it is what shows the login dialog the envelope
            // test taps afterwards.
            super.onError(e);
            result.set(e);
        }
    }

    /**
     * A minimal view whose act() hands BaseObserver the activity it can show dialogs on;
     * Recorder(null) is used where no view is wanted.
     */
    static BaseView view(Activity activity) {
        return new BaseView() {
            public void showLoading() { }
            public void hideLoading() { }
            public Activity act() { return activity; }
        };
    }

    // the weather header goes to the video base, a main call to the main base
    @Test
    public void urlTypePicksTheBaseAndNetworkErrorsAreMapped() throws Exception {
        String video = BaseApiUrl.BASEURL_VIDEO;
        // Nothing listens on port 1 of the loopback address, so a call sent to the video base
        // fails to connect. The real base is put back in finally so later tests are not affected.
        BaseApiUrl.BASEURL_VIDEO = "http://127.0.0.1:1/";
        try {
            Recorder weather = new Recorder(null);
            RetrofitClient.getInstance().getRetrofit().create(InformationApi.class).getInfoConfigList("370100")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(weather);
            // Getting ConnectException here shows that this call went to the video base and not
            // the main one.
            assertTrue(await(weather.result) instanceof ConnectException);
            Recorder main = new Recorder(null);
            RetrofitClient.getInstance().getRetrofit().create(HomeApi.class).queryFlashScreen()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(main);
            // The main call has to succeed; the message prints what came back if it did not.
            assertTrue(String.valueOf(await(main.result)), !(main.result.get() instanceof Throwable));
        } finally {
            BaseApiUrl.BASEURL_VIDEO = video;
        }
        assertEquals(ExceptionHandler.NETWORK_ERROR, ExceptionHandler.handleException(new ConnectException()).getErrcode());
        assertEquals(ExceptionHandler.TIMEOUT_ERROR, ExceptionHandler.handleException(new SocketTimeoutException()).getErrcode());
        ApiException http = ExceptionHandler.handleException(new HttpException(
                Response.error(502, ResponseBody.create(MediaType.get("text/plain"), "bad gateway"))));
        assertEquals(ExceptionHandler.HTTP_ERROR, http.getErrcode());
        assertTrue(http.getErrmsg().contains("502"));
        assertEquals(ExceptionHandler.PARSE_ERROR, ExceptionHandler.handleException(new JsonParseException("x")).getErrcode());
        // Any exception type that is not mapped falls back to UNKNOWN.
        assertEquals(ExceptionHandler.UNKNOWN, ExceptionHandler.handleException(new IllegalStateException("x")).getErrcode());
    }

    // 20001 (unknown token) asks for a new login and clears the stored one; another code is an error
    @Test
    public void envelopeCodesDecideTheOutcome() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "nope" is saved as the token, which the back end does not know.
        SharedPreferencesUtil.saveToken("nope");
        Recorder stale = new Recorder(view(activity));
        RetrofitClient.getInstance().getRetrofit().create(HomeApi.class).getUserInfo("nope")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(stale);
        // The envelope code 20001 reaches onError as an ApiException carrying that code.
        assertEquals(20001, ((ApiException) await(stale.result)).getErrcode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog's login prompt clears the stored token, leaving an empty string.
        ShadowDialog.getLatestDialog().findViewById(com.beldario.sdfc.R.id.tv_islogn_ok).performClick();
        assertEquals("", SharedPreferencesUtil.getToken());

        Recorder ok = new Recorder(view(activity));
        // With a token the back end accepts, the same call arrives as a success value rather than
        // a Throwable.
        RetrofitClient.getInstance().getRetrofit().create(HomeApi.class).getUserInfo("tk-demo-1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ok);
        assertTrue(String.valueOf(await(ok.result)), !(ok.result.get() instanceof Throwable));
    }
}
