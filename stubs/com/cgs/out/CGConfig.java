// Stand-in for the CG SDK's config (com.cgs.out.CGConfig): the ids the SDK logs under, set
// through the Builder.
package com.cgs.out;

public class CGConfig {
    final String applicationId;
    final String channel;
    final String deviceId;
    final String installId;
    final String userId;
    final int regionType;

    private CGConfig(Builder builder) {
        applicationId = builder.applicationId;
        channel = builder.channel;
        deviceId = builder.deviceId;
        installId = builder.installId;
        userId = builder.userId;
        regionType = builder.regionType;
    }

    public static class Builder {
        private String applicationId;
        private String channel;
        private String deviceId;
        private String installId;
        private String userId;
        private int regionType;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setInstallId(String installId) {
            this.installId = installId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public CGConfig build() {
            return new CGConfig(this);
        }
    }
}
