/* Stand-in for the Egame (China Telecom) billing SDK's exit listener, which can't be had here. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void exit();

    void cancel();
}
