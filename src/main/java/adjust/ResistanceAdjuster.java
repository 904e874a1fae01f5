package adjust;

import com.dravanex.scale.model.ScaleResult;
import com.dravanex.scale.model.ScaleUserInfo;

/**
 * A hook that corrects the impedances of a reading before its body composition is calculated.
 */
public interface ResistanceAdjuster {
    ScaleResult adjustResistance(ScaleResult scaleResult);

    /**
     * The same for an eight-electrode scale (hands and feet); null leaves the reading as it is.
     */
    ScaleResult eightElectrodesAdjustResistance(ScaleResult scaleResult, boolean haveHeightData, ScaleUserInfo scaleUserInfo);
}
