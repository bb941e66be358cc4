/*
 * An empty interface; EcpmService.getConfig returns a value of this type.
 */
package unnamed;

public interface EcpmConfig {
}
