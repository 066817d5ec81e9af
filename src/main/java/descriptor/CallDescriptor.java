package descriptor;

/**
 * Describes the method a CallSpec stands for.
 */
public interface CallDescriptor {
}
