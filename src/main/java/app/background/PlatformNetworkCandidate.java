/*
 * Immutable value holding a network, a mode, a label and a priority. Its equals, hashCode and
 * toString all use those same four fields, so two candidates are equal only when all four match.
 */
package app.background;

import android.net.Network;

/**
 * A network offered by the platform for a connection, with its mode, a label and a priority.
 */
public final class PlatformNetworkCandidate {
    public final Network network;
    public final String mode;
    public final String label;
    public final int priority;

    public PlatformNetworkCandidate(Network network, String mode, String label, int priority) {
        this.network = network;
        this.mode = mode;
        this.label = label;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlatformNetworkCandidate) {
                PlatformNetworkCandidate other = (PlatformNetworkCandidate) o;
                // The fields are treated as non-null, because equals and hashCode call methods on
                // each one.
                if (network.equals(other.network) && mode.equals(other.mode) && label.equals(other.label)
                        && priority == other.priority) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((network*31 + mode)*31 + label)*31 + priority over the field hashes. For
        // example, if every field hash were 1 and priority were 2: (31+1)*31+1 = 993, then 993*31
        // = 30783, plus 2 gives 30785.
        int result = network.hashCode() * 31;
        result = (mode.hashCode() + result) * 31;
        result = (label.hashCode() + result) * 31;
        return Integer.hashCode(priority) + result;
    }

    @Override
    public final String toString() {
        return "PlatformNetworkCandidate(network=" + network + ", mode=" + mode + ", label=" + label
                + ", priority=" + priority + ")";
    }
}
