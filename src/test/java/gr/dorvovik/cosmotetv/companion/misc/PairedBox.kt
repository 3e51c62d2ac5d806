package gr.dorvovik.cosmotetv.companion.misc

import android.content.Context
import com.pixplicity.easyprefs.library.Prefs
import org.robolectric.RuntimeEnvironment
import replacement.stb.SetTopBox
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * A set-top box stand-in paired with this phone and selected, seeded as the app stores it
 * (pairedDevices.json and the Prefs keys uuid and selectedDeviceUdn) before the program starts.
 */
object PairedBox {

    private const val PHONE = "phone-under-test"

    fun start(name: String = "Living room"): SetTopBox {
        // A UDN of its own, so that boxes other runs on this machine announce are not taken for it.
        val box = SetTopBox.start(0, name, "uuid:" + UUID.randomUUID(), null, 4)
        // The box's side of pairing, as PairStbFragment does it: a request, then the QR code.
        soap(box, "X-pairingRequest", "pairingDeviceID" to PHONE, "friendlyName" to "Test phone")
        val code = soap(box, "X-pairingCheck", "pairingDeviceID" to PHONE, "verificationCode" to box.qrCode)
            .substringAfter("<outputCode>").substringBefore("</outputCode>")
        select(box.udn, name, code)
        box.clearJournal()
        return box
    }

    /** Stores a paired box and selects it, as the app does after pairing. */
    fun select(udn: String, name: String, code: String) {
        RuntimeEnvironment.getApplication().openFileOutput("pairedDevices.json", Context.MODE_PRIVATE).use {
            it.write("""[{"udn":"$udn","friendlyName":"$name","verificationCode":"$code"}]""".toByteArray())
        }
        Prefs.putString("uuid", PHONE)
        Prefs.putString("selectedDeviceUdn", udn)
    }

    /** The keys the box received, in order. */
    fun keys(box: SetTopBox) = box.journal().filter { it.action == "X-CTC_RemoteKey" && it.accepted }.map { it.args["keyCode"] }

    private fun soap(box: SetTopBox, action: String, vararg args: Pair<String, String>): String {
        val type = "urn:zenterio-net:service:X-CTC_RemotePairing:1"
        val body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" +
            "<u:$action xmlns:u=\"$type\">" + args.joinToString("") { "<${it.first}>${it.second}</${it.first}>" } +
            "</u:$action></s:Body></s:Envelope>"
        val c = URL("http://127.0.0.1:${box.port}/ctl/X-CTC_RemotePairing").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("SOAPACTION", "\"$type#$action\"")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
