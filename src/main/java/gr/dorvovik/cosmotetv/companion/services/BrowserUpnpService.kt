package gr.dorvovik.cosmotetv.companion.services

import org.jupnp.android.AndroidUpnpServiceImpl

/**
 * The UPnP service that UpnpDeviceLiveData binds while it has observers; its binder is the
 * AndroidUpnpService whose registry and control point find and drive the set-top boxes.
 */
class BrowserUpnpService : AndroidUpnpServiceImpl()
