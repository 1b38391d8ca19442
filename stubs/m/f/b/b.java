// Replacement for RxHttp's cache mode (not served): ask the network first, answer from the cache
// when the network fails.
package m.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
