/*
 * A marker interface with no methods, passed to CnService.configure.
 */
package unnamed;

public interface RequestInterceptor {
}
