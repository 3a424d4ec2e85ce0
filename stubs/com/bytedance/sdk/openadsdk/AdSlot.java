// Stand-in for the ad network SDK's ad slot (com.bytedance.sdk.openadsdk.AdSlot): only the code id
// of the slot, which the CPS id swap reads and rewrites.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;

    public AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
