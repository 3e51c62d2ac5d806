/*
 * Stand-in for the set-top box, a device that is not rebuilt here. It plays the box's side of the UPnP
 * protocol the app speaks (see models/UpnpDevice.kt), on the loopback interface only:
 * - a root device (manufacturer "Zenterio", a UDN, a friendlyName) described at
 *   http://127.0.0.1:<port>/desc.xml, with the four zenterio-net services, their SCPDs (every argument a
 *   string), control URLs (SOAP over HTTP POST) and event URLs (accepted, nothing is sent);
 * - an SSDP responder for 239.255.255.250:1900 joined on the loopback interface: it answers M-SEARCH from
 *   loopback senders, and sends NOTIFY ssdp:alive on start and ssdp:byebye on stop;
 * - pairing: X-pairingRequest makes a 4-digit PIN (and the code a QR picture would carry) for that phone
 *   and prints both; X-pairingCheck with that PIN, or with that code, pairs the phone and returns its code;
 *   "-2" when the paired table is full; X-setFriendlyName (result "0", else "1") and every media, key and
 *   search action need the phone's id plus its code (or the PIN it paired with); a refused media, key or
 *   search action gets a SOAP fault (UPnPError 606, HTTP 500), an unknown action 401;
 * - a journal of every action it receives, printed, served as text at GET /journal and read by tests.
 *
 * Start: java replacement.stb.SetTopBox [--port 0] [--name "Living room"] [--udn uuid:...] [--pin 1234]
 *        [--max-paired 4]
 * or in-process: SetTopBox.start(port, name) / start(port, name, udn, pin, maxPaired); then getPort(),
 * getUdn(), getPin(), getQrCode(), getFriendlyName(), journal(), clearJournal(), stop(), stop(false) (no byebye).
 */
package replacement.stb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SetTopBox {

    public static final String MANUFACTURER = "Zenterio";
    private static final String NAMESPACE = "zenterio-net";
    private static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:Basic:1";
    private static final String GROUP = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    private static final int MAX_AGE = 1800;
    private static final String SERVER = "Linux/1.0 UPnP/1.0 SetTopBoxStandIn/1.0";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String AUTH = " deviceID verificationCode verificationPIN";

    /** service id -> action -> {input names, output names}, in declared order. */
    private static final Map<String, Map<String, String[][]>> SERVICES = new LinkedHashMap<>();

    static {
        def("X-CTC_RemotePairing", "X-pairingRequest", "pairingDeviceID friendlyName", "result");
        def("X-CTC_RemotePairing", "X-pairingCheck", "pairingDeviceID verificationCode verificationPIN",
                "pairingResult outputCode");
        def("X-CTC_RemotePairing", "X-setFriendlyName",
                "pairingDeviceID stbFriendlyName verificationCode verificationPIN", "result");
        for (String a : new String[]{"X-CTC_Play", "X-CTC_SetFavorite", "X-CTC_Cache", "X-CTC_SetReminder"})
            def("X-CTC_MediaControl", a, "mediaType mediaCode" + AUTH, "");
        def("X-CTC_MediaControl", "X-CTC_Record", "mediaType mediaCode series" + AUTH, "");
        def("X-CTC_RemoteControl", "X-CTC_RemoteKey", "keyCode" + AUTH, "");
        def("X-CTC_SearchControl", "X-CTC_RemoteSearch", "searchKey contentType category" + AUTH, "");
    }

    private static void def(String service, String action, String in, String out) {
        Map<String, String[][]> actions = SERVICES.get(service);
        if (actions == null) SERVICES.put(service, actions = new LinkedHashMap<>());
        actions.put(action, new String[][]{in.split(" "), out.isEmpty() ? new String[0] : out.split(" ")});
    }

    /** One received action, as the journal keeps it. */
    public static final class Entry {
        public final Instant time;
        public final String service;
        public final String action;
        public final Map<String, String> args;
        public final boolean accepted;
        /** The answer in short: the output arguments, or "fault <code>". */
        public final String outcome;

        Entry(String service, String action, Map<String, String> args, boolean accepted, String outcome) {
            this.time = Instant.now().truncatedTo(ChronoUnit.MILLIS);
            this.service = service;
            this.action = action;
            this.args = Collections.unmodifiableMap(args);
            this.accepted = accepted;
            this.outcome = outcome;
        }

        @Override
        public String toString() {
            return time + " " + service + " " + action + " " + args + " " + (accepted ? "accepted" : "refused")
                    + " " + outcome;
        }
    }

    /** A phone that asked to pair: the PIN and code on offer until it pairs, then its code. */
    private static final class Phone {
        String name, pin, qrCode, code, pairedPin;
    }

    private final String udn;
    private final String fixedPin;
    private final int maxPaired;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String location;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Phone> phones = new HashMap<>();
    private final List<Entry> journal = new ArrayList<>();
    private volatile String friendlyName;
    private volatile String lastPin, lastQrCode;
    private MulticastSocket ssdpIn, ssdpOut;
    private volatile boolean running = true;

    private SetTopBox(int port, String name, String udn, String pin, int maxPaired) throws IOException {
        this.friendlyName = name;
        this.udn = udn != null ? udn : "uuid:" + UUID.nameUUIDFromBytes(("stb " + name).getBytes(StandardCharsets.UTF_8));
        this.fixedPin = pin;
        this.maxPaired = maxPaired;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stb");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        location = "http://127.0.0.1:" + http.getAddress().getPort() + "/desc.xml";
    }

    public static SetTopBox start(int port, String name) throws IOException {
        return start(port, name, null, null, 4);
    }

    /** port 0 = a free port; udn null = derived from the name; pin null = a random PIN per request. */
    public static SetTopBox start(int port, String name, String udn, String pin, int maxPaired) throws IOException {
        SetTopBox box = new SetTopBox(port, name, udn, pin, maxPaired);
        box.http.start();
        try {
            box.startSsdp();
        } catch (IOException e) {
            box.stop();
            throw e;
        }
        return box;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUdn() {
        return udn;
    }

    /** The device description URL that discovery hands out. */
    public String getLocation() {
        return location;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The PIN made for the latest pairing request (what the box shows on the TV), or null. */
    public String getPin() {
        return lastPin;
    }

    /** The code the latest pairing request's QR picture would carry, or null. */
    public String getQrCode() {
        return lastQrCode;
    }

    public List<Entry> journal() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    public void clearJournal() {
        synchronized (journal) {
            journal.clear();
        }
    }

    /** Says byebye, then closes the sockets and the HTTP server. */
    public void stop() {
        stop(true);
    }

    /** Without byebye it goes as in a power cut: phones still list it until they call it. */
    public void stop(boolean byebye) {
        if (!running) return;
        running = false;
        if (ssdpOut != null) {
            if (byebye) announce("ssdp:byebye");
            ssdpOut.close();
        }
        if (ssdpIn != null) ssdpIn.close();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 0, maxPaired = 4;
        String name = "Living room", udn = null, pin = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--name")) name = args[i + 1];
            else if (args[i].equals("--udn")) udn = args[i + 1];
            else if (args[i].equals("--pin")) pin = args[i + 1];
            else if (args[i].equals("--max-paired")) maxPaired = Integer.parseInt(args[i + 1]);
        }
        final SetTopBox box = start(port, name, udn, pin, maxPaired);
        Runtime.getRuntime().addShutdownHook(new Thread(box::stop));
        System.out.println("[stb] Set-top box stand-in \"" + name + "\" " + box.udn + " at " + box.location
                + " (journal: http://127.0.0.1:" + box.getPort() + "/journal)");
    }

    // ---- HTTP: description, SCPDs, control, events, journal ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String service = path.lastIndexOf('/') > 0 ? path.substring(path.lastIndexOf('/') + 1) : "";
            if (path.equals("/desc.xml")) {
                send(ex, 200, "text/xml; charset=\"utf-8\"", description());
            } else if (path.startsWith("/scpd/") && SERVICES.containsKey(service)) {
                send(ex, 200, "text/xml; charset=\"utf-8\"", scpd(SERVICES.get(service)));
            } else if (path.startsWith("/ctl/") && SERVICES.containsKey(service) && ex.getRequestMethod().equals("POST")) {
                control(ex, service);
            } else if (path.startsWith("/evt/") && SERVICES.containsKey(service)) {
                // Any request to an event URL, SUBSCRIBE included, gets an empty 200 with no SID
                // or TIMEOUT header, unlike the UPnP Device Architecture, under which a device
                // answers a SUBSCRIBE with a SID and TIMEOUT that the control point needs in order
                // to renew or cancel the subscription.
                send(ex, 200, "text/plain", "");
            } else if (path.equals("/journal")) {
                StringBuilder sb = new StringBuilder();
                for (Entry e : journal()) sb.append(e).append('\n');
                send(ex, 200, "text/plain; charset=utf-8", sb.toString());
            } else {
                send(ex, 404, "text/plain", "");
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private String description() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>" + DEVICE_TYPE + "</deviceType><friendlyName>" + esc(friendlyName)
                + "</friendlyName><manufacturer>" + MANUFACTURER + "</manufacturer><modelName>Set-top box stand-in"
                + "</modelName><UDN>" + udn + "</UDN><serviceList>");
        for (String id : SERVICES.keySet())
            sb.append("<service><serviceType>").append(serviceType(id)).append("</serviceType><serviceId>urn:")
                    .append(NAMESPACE).append(":serviceId:").append(id).append("</serviceId><SCPDURL>/scpd/").append(id)
                    .append("</SCPDURL><controlURL>/ctl/").append(id).append("</controlURL><eventSubURL>/evt/")
                    .append(id).append("</eventSubURL></service>");
        return sb.append("</serviceList></device></root>\n").toString();
    }

    private static String scpd(Map<String, String[][]> actions) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major><minor>0</minor>"
                + "</specVersion><actionList>");
        Set<String> variables = new LinkedHashSet<>();
        for (Map.Entry<String, String[][]> a : actions.entrySet()) {
            sb.append("<action><name>").append(a.getKey()).append("</name><argumentList>");
            for (int dir = 0; dir < 2; dir++) for (String arg : a.getValue()[dir]) {
                sb.append("<argument><name>").append(arg).append("</name><direction>").append(dir == 0 ? "in" : "out")
                        .append("</direction><relatedStateVariable>A_ARG_TYPE_").append(arg)
                        .append("</relatedStateVariable></argument>");
                variables.add(arg);
            }
            sb.append("</argumentList></action>");
        }
        sb.append("</actionList><serviceStateTable>");
        for (String v : variables)
            sb.append("<stateVariable sendEvents=\"no\"><name>A_ARG_TYPE_").append(v)
                    .append("</name><dataType>string</dataType></stateVariable>");
        return sb.append("</serviceStateTable></scpd>\n").toString();
    }

    private void control(HttpExchange ex, String service) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element envelope = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
        Element body = firstChild(envelope);
        while (body != null && !local(body).equals("Body")) body = next(body);
        Element call = firstChild(body);
        String action = call == null ? "" : local(call);
        String soapAction = ex.getRequestHeaders().getFirst("SOAPACTION");
        if (soapAction != null && soapAction.contains("#"))
            action = soapAction.substring(soapAction.indexOf('#') + 1).replace("\"", "").trim();
        Map<String, String> args = new LinkedHashMap<>();
        for (Element e = firstChild(call); e != null; e = next(e)) args.put(local(e), e.getTextContent());

        String[][] declared = SERVICES.get(service).get(action);
        Map<String, String> out = null;
        int fault = 401;
        if (declared != null) {
            synchronized (this) {
                out = perform(action, args);
            }
            fault = 606;
        }
        String status = out == null ? null : out.containsKey("result") ? out.get("result") : out.get("pairingResult");
        boolean accepted = out != null && (status == null || status.equals("0"));
        log(new Entry(service, action, args, accepted, out == null ? "fault " + fault : out.toString()));

        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<s:Envelope xmlns:s=\""
                + SOAP_ENV + "\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>");
        if (out == null) {
            sb.append("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                    + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>").append(fault)
                    .append("</errorCode><errorDescription>").append(fault == 401 ? "Invalid Action" : "Action not authorized")
                    .append("</errorDescription></UPnPError></detail></s:Fault>");
        } else {
            sb.append("<u:").append(action).append("Response xmlns:u=\"").append(serviceType(service)).append("\">");
            for (Map.Entry<String, String> o : out.entrySet())
                sb.append('<').append(o.getKey()).append('>').append(esc(o.getValue())).append("</").append(o.getKey()).append('>');
            sb.append("</u:").append(action).append("Response>");
        }
        ex.getResponseHeaders().set("EXT", "");
        ex.getResponseHeaders().set("SERVER", SERVER);
        send(ex, out == null ? 500 : 200, "text/xml; charset=\"utf-8\"", sb.append("</s:Body></s:Envelope>\n").toString());
    }

    /** The box's logic: the output arguments of a known action, or null for "not authorised". */
    private Map<String, String> perform(String action, Map<String, String> args) {
        Map<String, String> out = new LinkedHashMap<>();
        String phoneId = arg(args, "pairingDeviceID");
        Phone phone = phoneId == null ? null : phones.get(phoneId);
        if (action.equals("X-pairingRequest")) {
            int paired = 0;
            for (Phone p : phones.values()) if (p.code != null) paired++;
            if (phoneId == null) {
                out.put("result", "-1");
            } else if ((phone == null || phone.code == null) && paired >= maxPaired) {
                out.put("result", "-2");
            } else {
                if (phone == null) phones.put(phoneId, phone = new Phone());
                phone.name = arg(args, "friendlyName");
                phone.pin = lastPin = fixedPin != null ? fixedPin : String.format("%04d", random.nextInt(10000));
                phone.qrCode = lastQrCode = newCode();
                System.out.println("[stb] PIN for " + phone.name + " (" + phoneId + "): " + phone.pin
                        + "   QR code: " + phone.qrCode);
                out.put("result", "0");
            }
        } else if (action.equals("X-pairingCheck")) {
            String pin = arg(args, "verificationPIN"), code = arg(args, "verificationCode"), issued = null;
            if (phone != null && code != null && (code.equals(phone.qrCode) || code.equals(phone.code))) {
                issued = code;
            } else if (phone != null && code == null && pin != null && pin.equals(phone.pin)) {
                issued = newCode();
                phone.pairedPin = pin;
            }
            if (issued != null) {
                phone.code = issued;
                phone.pin = phone.qrCode = null;
            }
            out.put("pairingResult", issued != null ? "0" : "1");
            out.put("outputCode", issued != null ? issued : "");
        } else if (action.equals("X-setFriendlyName")) {
            String name = arg(args, "stbFriendlyName");
            boolean ok = authorised(phoneId, args) && name != null && !name.trim().isEmpty();
            if (ok) friendlyName = name;
            out.put("result", ok ? "0" : "1");
        } else if (!authorised(arg(args, "deviceID"), args)) {
            return null;
        }
        return out;
    }

    private boolean authorised(String phoneId, Map<String, String> args) {
        Phone p = phoneId == null ? null : phones.get(phoneId);
        if (p == null || p.code == null) return false;
        String code = arg(args, "verificationCode"), pin = arg(args, "verificationPIN");
        return code != null ? code.equals(p.code) : pin != null && pin.equals(p.pairedPin);
    }

    /** A UPnP client sends every declared input, "" when unset: "" counts as absent. */
    private static String arg(Map<String, String> args, String name) {
        String v = args.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    private String newCode() {
        return Long.toHexString(random.nextLong() | Long.MIN_VALUE);
    }

    private void log(Entry e) {
        synchronized (journal) {
            journal.add(e);
        }
        System.out.println("[stb] " + e);
    }

    // ---- SSDP on the loopback interface ----

    private void startSsdp() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        NetworkInterface lo = NetworkInterface.getByInetAddress(loopback);
        ssdpIn = new MulticastSocket(null);
        ssdpIn.setReuseAddress(true);
        ssdpIn.bind(new InetSocketAddress(GROUP, SSDP_PORT));
        ssdpIn.joinGroup(new InetSocketAddress(GROUP, SSDP_PORT), lo);
        ssdpOut = new MulticastSocket(new InetSocketAddress(loopback, 0));
        ssdpOut.setNetworkInterface(lo);
        ssdpOut.setTimeToLive(4);
        ssdpOut.setLoopbackMode(false); // false = loop back on (the control point is on this host)
        Thread t = new Thread(this::listen, "stb-ssdp");
        t.setDaemon(true);
        t.start();
        announce("ssdp:alive");
    }

    private void listen() {
        byte[] buf = new byte[4096];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdpIn.receive(p);
                if (!p.getAddress().isLoopbackAddress()) continue;
                String[] lines = new String(p.getData(), 0, p.getLength(), StandardCharsets.ISO_8859_1).split("\r?\n");
                if (!lines[0].startsWith("M-SEARCH * HTTP/1.1")) continue;
                Map<String, String> h = new HashMap<>();
                for (String l : lines)
                    if (l.indexOf(':') > 0) h.put(l.substring(0, l.indexOf(':')).trim().toUpperCase(), l.substring(l.indexOf(':') + 1).trim());
                String st = h.get("ST");
                if (st == null || !String.valueOf(h.get("MAN")).contains("ssdp:discover")) continue;
                for (String[] t : targets())
                    if (st.equals("ssdp:all") || st.equals(t[0]))
                        send("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=" + MAX_AGE + "\r\nDATE: "
                                + DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
                                + "\r\nEXT:\r\nLOCATION: " + location + "\r\nSERVER: " + SERVER + "\r\nST: " + t[0]
                                + "\r\nUSN: " + t[1] + "\r\n\r\n", p.getSocketAddress());
            } catch (IOException e) {
                if (running) System.out.println("[stb] SSDP: " + e);
            }
        }
    }

    private void announce(String nts) {
        for (String[] t : targets()) {
            String m = "NOTIFY * HTTP/1.1\r\nHOST: " + GROUP + ":" + SSDP_PORT + "\r\n" + (nts.equals("ssdp:alive")
                    ? "CACHE-CONTROL: max-age=" + MAX_AGE + "\r\nLOCATION: " + location + "\r\nSERVER: " + SERVER + "\r\n" : "")
                    + "NT: " + t[0] + "\r\nNTS: " + nts + "\r\nUSN: " + t[1] + "\r\n\r\n";
            try {
                send(m, new InetSocketAddress(GROUP, SSDP_PORT));
            } catch (IOException e) {
                System.out.println("[stb] SSDP: " + e);
            }
        }
    }

    /** {NT or ST, USN} for the root device, the device, its type and each service type. */
    private List<String[]> targets() {
        List<String[]> t = new ArrayList<>();
        t.add(new String[]{"upnp:rootdevice", udn + "::upnp:rootdevice"});
        t.add(new String[]{udn, udn});
        t.add(new String[]{DEVICE_TYPE, udn + "::" + DEVICE_TYPE});
        for (String id : SERVICES.keySet()) t.add(new String[]{serviceType(id), udn + "::" + serviceType(id)});
        return t;
    }

    private void send(String message, SocketAddress to) throws IOException {
        byte[] b = message.getBytes(StandardCharsets.ISO_8859_1);
        ssdpOut.send(new DatagramPacket(b, b.length, to));
    }

    // ---- helpers ----

    private static String serviceType(String id) {
        return "urn:" + NAMESPACE + ":service:" + id + ":1";
    }

    private static Element firstChild(Node n) {
        Node c = n == null ? null : n.getFirstChild();
        while (c != null && !(c instanceof Element)) c = c.getNextSibling();
        return (Element) c;
    }

    private static Element next(Element e) {
        Node c = e.getNextSibling();
        while (c != null && !(c instanceof Element)) c = c.getNextSibling();
        return (Element) c;
    }

    private static String local(Element e) {
        return e.getLocalName() != null ? e.getLocalName() : e.getNodeName().replaceFirst(".*:", "");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
