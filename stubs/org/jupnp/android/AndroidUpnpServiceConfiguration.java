/*
 * Stand-in for Cling's Android binding (AndroidUpnpServiceConfiguration), which no registry serves.
 * org.jupnp's default transport needs Jetty and a servlet container, which the app does not ship,
 * so this configuration sends the control point's HTTP requests (descriptors, SOAP actions) with
 * OkHttp and runs no HTTP server: the app hosts no device and subscribes to no events.
 * Discovery uses org.jupnp's own SSDP classes on the usable network interfaces. jupnp always
 * skips the loopback interface; here it is used too when named in the system property
 * org.jupnp.network.useInterfaces (e.g. "lo"), which also limits discovery to the named ones.
 */
package org.jupnp.android;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.AbstractStreamClient;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public AndroidUpnpServiceConfiguration() {
        // false: do not refuse to run on Android
        super(false);
    }

    @Override
    protected ExecutorService createDefaultExecutorService() {
        // jupnp's default pool keeps one thread until its queue is full, and the registry
        // maintainer never gives that thread back; so each task gets a thread here.
        return Executors.newCachedThreadPool();
    }

    @Override
    public StreamClient createStreamClient() {
        return new OkHttpStreamClient(new AbstractStreamClientConfiguration(getSyncProtocolExecutorService()) {
        });
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return null;
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                if (iface.isLoopback() && useInterfaces.contains(iface.getName())) {
                    return iface.isUp();
                }
                return super.isUsableNetworkInterface(iface);
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                if (address.isLoopbackAddress() && useInterfaces.contains(iface.getName())) {
                    return address instanceof Inet4Address;
                }
                return super.isUsableAddress(iface, address);
            }
        };
    }

    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        return new DatagramIOImpl(new DatagramIOConfigurationImpl()) {
            @Override
            public synchronized void init(InetAddress bindAddress, int bindPort, Router router,
                                          DatagramProcessor datagramProcessor) throws InitializationException {
                super.init(bindAddress, bindPort, router, datagramProcessor);
                // Multicast from a loopback address must leave through the loopback interface.
                if (bindAddress.isLoopbackAddress()) {
                    try {
                        socket.setNetworkInterface(NetworkInterface.getByInetAddress(bindAddress));
                    } catch (SocketException e) {
                        throw new InitializationException("Could not send multicast on " + bindAddress, e);
                    }
                }
            }
        };
    }

    static class OkHttpStreamClient extends AbstractStreamClient<StreamClientConfiguration, Call> {

        private final StreamClientConfiguration configuration;
        private final OkHttpClient client;

        OkHttpStreamClient(StreamClientConfiguration configuration) {
            this.configuration = configuration;
            this.client = new OkHttpClient();
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        protected Call createRequest(StreamRequestMessage requestMessage) {
            Request.Builder request = new Request.Builder().url(requestMessage.getUri().toString());
            for (Map.Entry<String, List<String>> header : requestMessage.getHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    request.addHeader(header.getKey(), value);
                }
            }
            if (!requestMessage.getHeaders().containsKey(UpnpHeader.Type.USER_AGENT)) {
                request.header("User-Agent", configuration.getUserAgentValue(
                        requestMessage.getUdaMajorVersion(), requestMessage.getUdaMinorVersion()));
            }
            RequestBody body = null;
            if (requestMessage.hasBody()) {
                String contentType = requestMessage.getContentTypeHeader() == null ? null
                        : requestMessage.getContentTypeHeader().getString();
                MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
                body = requestMessage.getBodyType() == UpnpMessage.BodyType.STRING
                        ? RequestBody.create(mediaType, requestMessage.getBodyString())
                        : RequestBody.create(mediaType, requestMessage.getBodyBytes());
            }
            request.method(requestMessage.getOperation().getHttpMethodName(), body);
            return client.newCall(request.build());
        }

        @Override
        protected Callable<StreamResponseMessage> createCallable(StreamRequestMessage requestMessage, Call call) {
            return () -> {
                try (Response response = call.execute()) {
                    StreamResponseMessage responseMessage =
                            new StreamResponseMessage(new UpnpResponse(response.code(), response.message()));
                    responseMessage.setHeaders(new UpnpHeaders(response.headers().toMultimap()));
                    byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                    if (bytes.length > 0 && responseMessage.isContentTypeMissingOrText()) {
                        responseMessage.setBodyCharacters(bytes);
                    } else if (bytes.length > 0) {
                        responseMessage.setBody(UpnpMessage.BodyType.BYTES, bytes);
                    }
                    return responseMessage;
                }
            };
        }

        @Override
        protected void abort(Call call) {
            call.cancel();
        }

        @Override
        protected boolean logExecutionException(Throwable t) {
            return false;
        }

        @Override
        public void stop() {
            client.dispatcher().executorService().shutdown();
        }
    }
}
