/*
 * Declares the FocusMeteringActionBuilder and ImageAnalysis operations that FocusMeteringHandler
 * and ImageAnalysisHandler dispatch to by channel index. It also holds the registrar that both
 * handlers pass to register when a call creates an object.
 */
package camera;

import camerax.ProxyApiRegistrar;

/** The FocusMeteringActionBuilder and ImageAnalysis methods Dart calls. */
public abstract class ApiDelegate {
    /**
     * Shared by both handlers for registering the objects that constructor and withMode calls
     * return.
     */
    public final ProxyApiRegistrar registrar;

    protected ApiDelegate(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object focusMeteringActionBuilderDefaultConstructor(Object point);

    /**
     * Its result is registered by FocusMeteringHandler, like the default constructor's, while
     * build's result is returned without registration.
     */
    public abstract Object withMode(Object point, Object mode);

    public abstract void addPoint(Object builder, Object point);

    public abstract void addPointWithMode(Object builder, Object point, Object mode);

    public abstract void disableAutoCancel(Object builder);

    /** The FocusMeteringAction built. */
    public abstract Object build(Object builder);

    public abstract Object imageAnalysisDefaultConstructor(Object resolutionSelector, Long targetRotation);

    public abstract void setAnalyzer(Object imageAnalysis, Object analyzer);

    public abstract void clearAnalyzer(Object imageAnalysis);

    /**
     * Unlike imageAnalysisDefaultConstructor's Long, rotation here is a primitive long.
     */
    public abstract void setTargetRotation(Object imageAnalysis, long rotation);
}
