// Stand-in for the androidx.core callback interface that ProviderBridge extends (no members are used).
package compat.bridge;

public interface ProviderCallback {
}
