/*
 * Models a UPnP device the app can pair with, store through Jackson and send remote-control
 * actions to. A UpnpDevice is identified by its udn alone. Its name and pairing credentials are
 * serialized, while its online state lives in a transient DeviceRemoteControl that setOnline
 * creates and setOffline drops. Each DeviceRemoteControl call builds an ActionInvocation from a
 * lazily resolved service action, adds the ID and credential inputs, and executes it on the jUPnP
 * control point; ProxyActionCallback then posts the outcome to the main thread. The pairing calls
 * are expected to come first, because every action that goes through addAuthParams throws on a
 * device with no stored code or PIN.
 */
package gr.dorvovik.cosmotetv.companion.models

import android.os.Handler
import android.os.Looper
import android.support.v7.util.DiffUtil
import timber.log.Timber
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pixplicity.easyprefs.library.Prefs
import org.jupnp.android.AndroidUpnpService
import org.jupnp.controlpoint.ActionCallback
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.Service
import org.jupnp.model.types.ServiceType

/**
 * Identity is the udn, so two instances with different names or credentials are still equal and
 * share one hash bucket.
 */
class UpnpDevice(
        @JsonProperty("udn") val udn: String,
        @JsonProperty("friendlyName") var friendlyName: String,
        @JsonProperty("verificationCode") var verificationCode: String? = null,
        @JsonProperty("verificationPin") var verificationPin: String? = null
) {
    /**
     * Uses the same condition addAuthParams checks, so when this is false, every action that goes
     * through addAuthParams throws instead of sending.
     */
    @get:JsonIgnore
    val isPaired get() = verificationCode != null || verificationPin != null

    /**
     * Not serialized and derived from deviceRemoteControl, which starts null, so a device restored
     * from JSON reads as offline until setOnline runs.
     */
    @get:JsonIgnore
    val isOnline get() = deviceRemoteControl != null

    @JsonIgnore
    var deviceRemoteControl: DeviceRemoteControl? = null

    fun setOffline() {
        deviceRemoteControl = null
    }

    /**
     * Replaces any earlier control object, so the lazily cached services and actions are looked up
     * again against the new Device instance.
     */
    fun setOnline(device: Device<*, *, *>, upnpService: AndroidUpnpService) {
        deviceRemoteControl = DeviceRemoteControl(this, device, upnpService)
    }

    /**
     * Only udn is compared, which is why the diff callback below checks name, pairing and online
     * state on its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpnpDevice

        if (udn != other.udn) return false

        return true
    }

    override fun hashCode(): Int {
        return udn.hashCode()
    }

    override fun toString(): String {
        return "UpnpDevice(udn='$udn', friendlyName='$friendlyName')"
    }

    /**
     * Holds one live jUPnP Device and the service used to execute actions on it; the back
     * reference to upnpDevice is read on each call, so credentials stored after pairing apply
     * without rebuilding this object.
     */
    class DeviceRemoteControl(
            private val upnpDevice: UpnpDevice,
            private val device: Device<*, *, *>,
            private val upnpService: AndroidUpnpService
    ) {

        /**
         * Starts from the app-wide "uuid" preference and may be null; pairingRequest overwrites it
         * in memory only, and this object does not write it back to Prefs.
         */
        private var uuid: String? = Prefs.getString("uuid", null)

        /**
         * Resolved on first use of one of its actions and then cached for this object's lifetime;
         * the unchecked cast gives getAction the concrete service type.
         */
        private val pairingService by lazy {
            @Suppress("RemoveExplicitTypeArguments")
            device.findService(ServiceType("zenterio-net", "X-CTC_RemotePairing")) as Service<Device<*, *, *>, Service<*, *>>
        }

        private val pairingAction by lazy  {
            pairingService.getAction("X-pairingRequest")
        }

        private val pairingCheckAction by lazy  {
            pairingService.getAction("X-pairingCheck")
        }

        private val setFriendlyNameAction by lazy {
            pairingService.getAction("X-setFriendlyName")
        }

        private val mediaControlService by lazy {
            @Suppress("RemoveExplicitTypeArguments")
            device.findService(ServiceType("zenterio-net", "X-CTC_MediaControl")) as Service<Device<*, *, *>, Service<*, *>>
        }

        private val playAction by lazy {
            mediaControlService.getAction("X-CTC_Play")
        }

        private val setFavoriteAction by lazy {
            mediaControlService.getAction("X-CTC_SetFavorite")
        }

        private val cacheAction by lazy {
            mediaControlService.getAction("X-CTC_Cache")
        }

        private val remindAction by lazy {
            mediaControlService.getAction("X-CTC_SetReminder")
        }

        private val recordAction by lazy {
            mediaControlService.getAction("X-CTC_Record")
        }

        private val remoteControlService by lazy {
            @Suppress("RemoveExplicitTypeArguments")
            device.findService(ServiceType("zenterio-net", "X-CTC_RemoteControl")) as Service<Device<*, *, *>, Service<*, *>>
        }

        private val remoteKeyAction by lazy {
            remoteControlService.getAction("X-CTC_RemoteKey")
        }

        private val searchService by lazy {
            @Suppress("RemoveExplicitTypeArguments")
            device.findService(ServiceType("zenterio-net", "X-CTC_SearchControl")) as Service<Device<*, *, *>, Service<*, *>>
        }

        private val searchAction by lazy {
            searchService.getAction("X-CTC_RemoteSearch")
        }


        /**
         * Values passed as the mediaType argument of play, setFavorite, cache, reminder and
         * record.
         */
        companion object {
            internal const val MEDIA_TYPE_LIVE_TV = "1"
            internal const val MEDIA_TYPE_VOD = "2"
            internal const val MEDIA_TYPE_CATCH_UP = "3"
            internal const val MEDIA_TYPE_TRAILER = "4"
        }

        /**
         * Blank type or category inputs are left off the invocation rather than sent empty, and no
         * callback is attached, so the result is only logged by ProxyActionCallback.
         */
        fun remoteSearch(searchKey: String, type: String, category: String) {
            val invocation = ActionInvocation(searchAction)

            invocation.setInput("searchKey", searchKey)
            if (type != "") {
                invocation.setInput("contentType", type)
            }
            if (category != "") {
                invocation.setInput("category", category)
            }

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, null))
        }

        fun remoteKeyPressed(keyCode: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(remoteKeyAction)
            // The key is prefixed inside the value, e.g. keyCode "1D" is sent as "keyCode=0x01D".
            invocation.setInput("keyCode", "keyCode=0x0$keyCode")
            addAuthParams(invocation)
            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * Stores the ID first so that pairingCheck and later authenticated calls send the same ID;
         * no credentials are added because the device has none yet.
         */
        fun pairingRequest(uuid: String, friendlyName: String, callback: UpnpCallback?) {
            this.uuid = uuid
            val invocation = ActionInvocation(pairingAction)
            invocation.setInput("pairingDeviceID", uuid)
            invocation.setInput("friendlyName", friendlyName)
            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * A verification code takes precedence when both are given; with neither, this throws
         * before anything is sent.
         */
        fun pairingCheck(verificationCode: String?, verificationPin: String?, callback: UpnpCallback?) {
            val invocation = ActionInvocation(pairingCheckAction)
            invocation.setInput("pairingDeviceID", uuid)
            if (verificationCode != null) {
                invocation.setInput("verificationCode", verificationCode)
            } else {
                if (verificationPin == null) {
                    throw IllegalArgumentException("You must supply a verification code or verification pin")
                }

                invocation.setInput("verificationPIN", verificationPin)
            }

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * The ID already goes in as pairingDeviceID, so addAuthParams is told not to add it again
         * as deviceID.
         */
        fun setFriendlyName(friendlyName: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(setFriendlyNameAction)
            invocation.setInput("pairingDeviceID", uuid)
            invocation.setInput("stbFriendlyName", friendlyName)

            addAuthParams(invocation, false)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * play, setFavorite, cache and reminder share this shape and differ only in the action
         * they invoke.
         */
        fun play(mediaType: String, mediaCode: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(playAction)
            invocation.setInput("mediaType", mediaType)
            invocation.setInput("mediaCode", mediaCode)

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        fun setFavorite(mediaType: String, mediaCode: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(setFavoriteAction)
            invocation.setInput("mediaType", mediaType)
            invocation.setInput("mediaCode", mediaCode)

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        fun cache(mediaType: String, mediaCode: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(cacheAction)
            invocation.setInput("mediaType", mediaType)
            invocation.setInput("mediaCode", mediaCode)

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        fun reminder(mediaType: String, mediaCode: String, callback: UpnpCallback?) {
            val invocation = ActionInvocation(remindAction)
            invocation.setInput("mediaType", mediaType)
            invocation.setInput("mediaCode", mediaCode)

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * The flag maps to the series input, so true sends "n" and false sends "y".
         */
        fun record(mediaType: String, mediaCode: String, singleEpisode: Boolean, callback: UpnpCallback?) {
            val invocation = ActionInvocation(recordAction)

            // The log call is guarded, so the message string is only built when a Timber tree is
            // planted.
            if (Timber.treeCount() > 0)
                Timber.i("Single episode rec? $singleEpisode")

            invocation.setInput("mediaType", mediaType)
            invocation.setInput("mediaCode", mediaCode)

            // series="n" records this episode only, series="y" the whole series
            if (singleEpisode) {
                invocation.setInput("series", "n")
            } else {
                invocation.setInput("series", "y")
            }

            addAuthParams(invocation)

            upnpService.controlPoint.execute(ProxyActionCallback(invocation, callback))
        }

        /**
         * The code wins over the PIN, as in pairingCheck. With neither stored, this throws
         * IllegalStateException from the public call before execute runs, so the caller gets the
         * exception and no callback fires.
         */
        private fun addAuthParams(invocation: ActionInvocation<*>, withDeviceId: Boolean = true) {
            if (withDeviceId)
                invocation.setInput("deviceID", uuid)
            if (upnpDevice.verificationCode != null) {
                invocation.setInput("verificationCode", upnpDevice.verificationCode)
            } else {
                if (upnpDevice.verificationPin == null) {
                    throw IllegalStateException("Device $upnpDevice is not paired")
                }
                invocation.setInput("verificationPIN", upnpDevice.verificationPin)
            }
        }

        /**
         * The control point reports success or failure off the main thread; posting through a
         * main-looper Handler lets callers touch UI directly in UpnpCallback.
         */
        private class ProxyActionCallback(
            actionInvocation: ActionInvocation<*>,
            val callback: UpnpCallback?
        ) : ActionCallback(actionInvocation) {

            /**
             * Created on the first outcome that has a callback, so invocations without one never
             * allocate a Handler.
             */
            val mainHandler by lazy {
                Handler(Looper.getMainLooper())
            }

            /**
             * Failures are logged even when the caller passed no callback; operation may be null
             * when no UPnP response was received.
             */
            override fun failure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {
                if (Timber.treeCount() > 0)
                    Timber.e("UPnP action failed: $invocation | $operation | $defaultMsg")

                if (callback != null) {
                    mainHandler.post {
                        callback.onFailure(invocation, operation, defaultMsg)
                    }
                }
            }

            override fun success(invocation: ActionInvocation<*>) {
                if (Timber.treeCount() > 0)
                    Timber.i("UPnP action success: $invocation")

                if (callback != null) {
                    mainHandler.post {
                        callback.onSuccess(invocation)
                    }
                }
            }
        }

        /**
         * Both methods are invoked on the main thread via ProxyActionCallback.
         */
        interface UpnpCallback {
            fun onSuccess(invocation: ActionInvocation<*>)
            fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String)
        }
    }

    /**
     * Compares two device snapshots for DiffUtil, matching rows by udn and redrawing them when
     * displayed state changes.
     */
    class UpnpDeviceListItemDiffCallback(
            private val oldList: List<UpnpDevice>,
            private val newList: List<UpnpDevice>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // getOrNull turns an out-of-range position into a "not the same" answer instead of an
            // exception.
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)

            return if (oldItem != null && newItem != null) {
                oldItem.udn == newItem.udn
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)

            // Pairing and online state are included, so pairing a device or seeing it go online or
            // offline redraws its row even though the udn matches.
            return oldItem != null && newItem != null && oldItem.udn == newItem.udn &&
                   oldItem.friendlyName == newItem.friendlyName && oldItem.isPaired == newItem.isPaired &&
                   oldItem.isOnline == newItem.isOnline

        }
    }
}
