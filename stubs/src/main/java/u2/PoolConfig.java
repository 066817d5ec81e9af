// Stand-in for u2.PoolConfig, an unidentified obfuscated Glide-side class that ImageLoadConfig creates once; no served package holds it.
package u2;

public final class PoolConfig {
    public PoolConfig(int size) {
    }
}
