// Stand-in for imgui's input and output state: with no text field or mouse here, imgui never asks for input.
package imgui.classes;

import imgui.Key;
import imgui.MouseButton;

public final class IO {
    public boolean getWantTextInput() {
        return false;
    }

    public void addInputCharacter(char c) {
    }

    public boolean getWantCaptureMouse() {
        return false;
    }

    public void setMouseWheel(float wheel) {
    }

    public void setMouseWheelH(float wheel) {
    }

    public void addMouseButtonEvent(MouseButton button, boolean down) {
    }

    /**
     * Always false here; imgui sets it when it wants the keyboard.
     */
    public boolean getWantCaptureKeyboard() {
        return false;
    }

    public void addKeyEvent(Key key, boolean down) {
    }

    public void clearInputKeys() {
    }
}
