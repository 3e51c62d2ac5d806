/*
 * Handles a broadcast whose "action" extra names a remote-control key and sends that key to the
 * set-top box the user selected. On first use it fills deviceRepository through the application's
 * broadcast receiver injector, then picks a context in the user's chosen language for its toasts.
 * If no device has been selected it shows an error and opens SetupStbActivity. Otherwise a
 * one-shot observer on the device LiveData sends the key once the device reports online, may
 * vibrate, and removes itself; a 10-second timer on the shared handler removes the observer and
 * shows an error if that never happens.
 */
package gr.dorvovik.cosmotetv.companion.ui.widgetNotification;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import dagger.android.AndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.internal.Preconditions;

import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;

import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.extensions.ContextUtilsKt;
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;
import gr.dorvovik.cosmotetv.smartremote.R;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;

import java.util.Locale;

public class ActionReceiver extends BroadcastReceiver {

    public UpnpDeviceRepository deviceRepository;

    /**
     * Holds the pending timeout runnables; a successful send clears everything on it with
     * removeCallbacksAndMessages(null), including timeouts posted by earlier broadcasts on this
     * instance.
     */
    Handler handler = new Handler();
    Observer<UpnpDevice> deviceObserver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs only while deviceRepository is still null, so each receiver instance is
        // injected at most once.
        if (deviceRepository == null) {
            // Inject dependencies through the application's broadcast receiver injector
            Preconditions.checkNotNull(this, "broadcastReceiver");
            Preconditions.checkNotNull(context, "context");
            Application application = (Application) context.getApplicationContext();
            // The check gives an error that names the application class when the application lacks
            // a receiver injector.
            if (!(application instanceof HasBroadcastReceiverInjector)) {
                throw new RuntimeException(String.format("%s does not implement %s",
                        application.getClass().getCanonicalName(), HasBroadcastReceiverInjector.class.getCanonicalName()));
            }
            AndroidInjector<BroadcastReceiver> injector = ((HasBroadcastReceiverInjector) application).broadcastReceiverInjector();
            Preconditions.checkNotNull(injector, "%s.broadcastReceiverInjector() returned null", application.getClass());
            injector.inject(this);
        }
        // With no saved preference the default equals lang and the plain context is used; if lang
        // is "en" and the preference is "el", the toasts use a context wrapped to Locale("el").
        String lang = context.getString(R.string.current_language);
        String setLanguage = Prefs.getString("pref_language", lang);
        Context finalContext;
        if (!lang.equals(setLanguage)) {
            finalContext = ContextUtilsKt.wrapLocale(context, new Locale(setLanguage));
        } else {
            finalContext = context;
        }

        String action = intent.getStringExtra("action");
        String selectedDeviceUdn = Prefs.getString("selectedDeviceUdn", null);
        boolean vibrate = Prefs.getBoolean("pref_rc_vibration", true);

        if (selectedDeviceUdn == null) {
            Toast.makeText(finalContext, R.string.gen_error_add_device_first, Toast.LENGTH_LONG).show();
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            Intent setupStb = SetupStbActivity.Companion.createIntent(context);
            setupStb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(setupStb);
            return;
        }

        LiveData<UpnpDevice> liveDevice = deviceRepository.findDevice(selectedDeviceUdn, true);

        // A new observer for each broadcast: it sends this broadcast's key, and a receiver
        // instance that gets several broadcasts must not resend the first one's.
        deviceObserver = new Observer<UpnpDevice>() {
            @Override
            public void onChanged(UpnpDevice device) {
                // Null or offline values are only logged, and the observer stays registered until
                // an online device arrives or the timeout removes it.
                if (device != null && device.isOnline()) {
                    handler.removeCallbacksAndMessages(null);
                    Timber.d("New device: %s", device.toString());

                    // Both callbacks are empty and the timeout is already cancelled by this point,
                    // so the send's result produces no message.
                    device.getDeviceRemoteControl().remoteKeyPressed(action, new UpnpDevice.DeviceRemoteControl.UpnpCallback() {
                        @Override
                        public void onSuccess(ActionInvocation<?> action) {
                        }

                        @Override
                        public void onFailure(ActionInvocation<?> action, UpnpResponse operation, String defaultMsg) {
                        }
                    });

                    if (vibrate) {
                        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26; older devices use
                        // vibrate(long), and both branches vibrate for 75 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationEffect effect = VibrationEffect.createOneShot(75, VibrationEffect.DEFAULT_AMPLITUDE);
                            v.vibrate(effect);
                        } else {
                            v.vibrate(75);
                        }

                    }

                    Timber.d("Removing observer %s", this.toString());
                    // Removing itself keeps the observer one-shot, so later online values do not
                    // resend the key.
                    liveDevice.removeObserver(this);
                } else {
                    Timber.d("Device was null or offline");
                }
            }
        };
        // The local copy pins this broadcast's observer for the timeout, since the deviceObserver
        // field is replaced by the next broadcast.
        final Observer<UpnpDevice> observer = deviceObserver;
        Timber.d("Adding observer %s", observer.toString());
        // Give up if the device does not report back in time
        final Runnable r = new Runnable() {
            public void run() {
                liveDevice.removeObserver(observer);
                Toast.makeText(finalContext, R.string.gen_error_contacting_stb, Toast.LENGTH_LONG).show();
                Timber.d("Killed Service");
            }
        };

        // The timeout is posted before observeForever because observeForever may deliver an
        // existing online value at once; the observer's removeCallbacksAndMessages call can only
        // cancel a timeout that is already queued.
        handler.postDelayed(r, 10000);
        liveDevice.observeForever(observer);
        Timber.d(this.toString());
    }

}
