/*
 * Holds one DetectionItem per detection type, added by generateDetectionReport in enum order.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection.model;

import java.util.ArrayList;
import java.util.List;

public class DetectionReport {
    public List<DetectionItem> items = new ArrayList<>();
}
