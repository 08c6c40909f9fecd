/*
 * Screen that hosts an ImGui context over the game window and draws every open inspector window
 * each frame. The static block binds ImGui's GLFW and OpenGL backends to the game's existing
 * window handle once, when the class loads, before any instance exists. Input callbacks forward an
 * event to ImGui's IO only when ImGui reports wanting that kind of input, and still run the
 * screen's default handling. Rendering fetches the IO, starts backend and ImGui frames, lets each
 * window add its widgets, and submits the draw data.
 */
package com.pribevo.debug;

import gln.cap.Caps;

import imgui.ImGui;
import imgui.ImguiKt;
import imgui.MouseButton;
import imgui.classes.Context;
import imgui.classes.IO;
import imgui.impl.gl.ImplGL3;
import imgui.impl.glfw.ImplGlfw;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

import uno.gl.GlWindow;
import uno.glfw.GlfwWindow;
import uno.glfw.Key;

@Environment(EnvType.CLIENT)
public class ImguiScreen extends class_437 {
    private static ImGui imgui = ImGui.INSTANCE;
    private static ImplGL3 implGl3;
    private static ImplGlfw implGlfw;
    /**
     * Assigned at the start of each render, so input handlers use the IO from the latest frame.
     */
    private static IO io;

    static {
        ImguiKt.MINECRAFT_BEHAVIORS = true;
        var glfwWindow = new GlfwWindow(class_310.method_1551().method_22683().method_4490());
        var glWindow = new GlWindow(glfwWindow, Caps.Profile.COMPATIBILITY, true);
        glWindow.makeCurrent(true);
        new Context();
        implGlfw = new ImplGlfw(glWindow, false, null);
        implGl3 = new ImplGL3();
    }

    public ImguiScreen() {
        super(class_2561.method_43470("ImguiScreen"));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25400(char chr, int keyCode) {
        if (io.getWantTextInput()) {
            io.addInputCharacter(chr);
        }
        super.method_25400(chr, keyCode);
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amountX, double amountY) {
        if (io.getWantCaptureMouse()) {
            io.setMouseWheel((float) amountY);
            io.setMouseWheelH((float) amountX);
        }
        super.method_25401(mouseX, mouseY, amountX, amountY);
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (io.getWantCaptureMouse()) {
            io.addMouseButtonEvent(MouseButton.Companion.of(button), true);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (io.getWantCaptureMouse()) {
            io.addMouseButtonEvent(MouseButton.Companion.of(button), false);
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape is kept from ImGui so the default screen handling can still close the screen; the
        // method reports the key as handled in every case.
        if (io.getWantCaptureKeyboard() && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            io.addKeyEvent(ImplGlfw.Companion.getImguiKey(Key.Companion.of(keyCode)), true);
        }
        super.method_25404(keyCode, scanCode, modifiers);
        return true;
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        // Releases reach ImGui even when it does not want the keyboard, so a key pressed while it
        // had focus is not left held.
        io.addKeyEvent(ImplGlfw.Companion.getImguiKey(Key.Companion.of(keyCode)), false);
        super.method_16803(keyCode, scanCode, modifiers);
        return true;
    }

    @Override
    public void method_25419() {
        // Clears ImGui's key state on close so keys held at that moment are not still down when
        // the screen opens again.
        io.clearInputKeys();
        super.method_25419();
    }

    @Override
    public void method_25394(class_332 graphics, int x, int y, float partialTicks) {
        io = imgui.getIo();

        // Backend frames start before ImGui's own newFrame, and all window drawing must happen
        // between newFrame and render.
        implGl3.newFrame();
        implGlfw.newFrame();
        imgui.newFrame();

        ComponentInspectorClient.openInspectorWindows.values().forEach(it -> it.clientRender(field_22787, field_22787.field_1687, field_22787.field_1724, imgui));

        imgui.render();
        implGl3.renderDrawData(Objects.requireNonNull(imgui.getDrawData()));
    }
}
