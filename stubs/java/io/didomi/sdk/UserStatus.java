// Stand-in for the Didomi consent SDK, which isn't served: the user's consent as kept on the device.
package io.didomi.sdk;

public class UserStatus {

    private final Vendors vendors;

    UserStatus(boolean agreed) {
        vendors = new Vendors(new Ids(agreed));
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Vendors {
        private final Ids global;

        Vendors(Ids global) {
            this.global = global;
        }

        public Ids getGlobal() {
            return global;
        }
    }

    /** Enabled vendor ids: with no vendor list on hand, agreeing enables every vendor. */
    public static class Ids {
        private final boolean all;

        Ids(boolean all) {
            this.all = all;
        }

        public Ids getEnabled() {
            return this;
        }

        public boolean contains(String vendorId) {
            return all && vendorId != null;
        }
    }
}
