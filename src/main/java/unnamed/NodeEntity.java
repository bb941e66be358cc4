package unnamed;

/**
 * An entry of a node adapter.
 */
public interface NodeEntity {
}
