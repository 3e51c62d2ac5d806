/*
 * Declares the two page moves that remote control fragments ask of their host.
 */
package gr.dorvovik.cosmotetv.companion.ui.remotecontrol;

public interface PageNavigator {
  void nextPage();
  void previousPage();
}
