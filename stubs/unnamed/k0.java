// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the
// activity binding handed to the plug-in.
package unnamed;

/**
 * Empty here, unlike Flutter's ActivityPluginBinding.
 */
public interface k0 {}
