// Stand-in for the Baidu Location SDK: the listener LocationClient reports its fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /**
     * The stand-in device always gets a fix, so it sends no diagnostics.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
