// Stand-in for kotlin-graphics imgui (the renderer): a frame is the text lines of the widgets called between newFrame and
// render. Each button, checkbox and combo is numbered in its line; the host can say that widget N is clicked, or set to
// item V, on the next frame.
package imgui;

import glm_.vec2.Vec2;
import glm_.vec4.Vec4;

import imgui.classes.IO;

import java.util.ArrayList;
import java.util.List;

public final class ImGui {
    public static final ImGui INSTANCE = new ImGui();
    private final IO io = new IO();
    private final List<String> lines = new ArrayList<>();
    private DrawData drawData;
    private String indent = "";
    private int widgets;
    private int clickedWidget = -1;
    private int clickedValue;

    /**
     * For the host: on the next frame, widget number n is clicked, or set to item value.
     */
    public void click(int n, int value) {
        this.clickedWidget = n;
        this.clickedValue = value;
    }

    public void newFrame() {
        this.lines.clear();
        this.widgets = 0;
    }

    public void render() {
        this.drawData = new DrawData(List.copyOf(this.lines));
        this.clickedWidget = -1;
    }

    public DrawData getDrawData() {
        return this.drawData;
    }

    public IO getIo() {
        return this.io;
    }

    private void add(String line) {
        this.lines.add(this.indent + line);
    }

    private boolean nextWidgetClicked() {
        return ++this.widgets == this.clickedWidget;
    }

    /**
     * With an open flag the window has a close box, numbered as a widget; clicking it clears the flag.
     */
    public boolean begin(String name, boolean[] open, WindowFlag flags) {
        if (open != null && this.nextWidgetClicked()) {
            open[0] = false;
        }
        this.add((open != null ? "[" + this.widgets + "] " : "") + "window \"" + name + "\"");
        this.indent = "  ";
        // Always true in this stub; imgui returns false when the window is collapsed or clipped.
        return true;
    }

    public void end() {
        this.indent = "";
    }

    /**
     * The size is ignored here; imgui uses it for the button's width and height.
     */
    public boolean button(String label, Vec2 size) {
        boolean clicked = this.nextWidgetClicked();
        this.add("[" + this.widgets + "] button \"" + label + "\"");
        return clicked;
    }

    public boolean checkbox(String label, boolean[] value) {
        boolean clicked = this.nextWidgetClicked();
        if (clicked) {
            value[0] = !value[0];
        }
        this.add("[" + this.widgets + "] checkbox \"" + label + "\" = " + value[0]);
        return clicked;
    }

    public boolean combo(String label, int[] currentItem, List<String> items, int popupMaxHeightInItems) {
        boolean selected = this.nextWidgetClicked() && this.clickedValue >= 0 && this.clickedValue < items.size();
        if (selected) {
            currentItem[0] = this.clickedValue;
        }
        var current = currentItem[0] >= 0 && currentItem[0] < items.size() ? items.get(currentItem[0]) : "";
        this.add("[" + this.widgets + "] combo \"" + label + "\" = " + current + " " + items);
        return selected;
    }

    public void separator() {
        this.add("----");
    }

    public void separatorText(String label) {
        this.add("-- " + label + " --");
    }

    public void text(String fmt, Object... args) {
        this.add(String.format(fmt, args));
    }

    public void textColored(Vec4 color, String fmt, Object... args) {
        this.add(String.format(fmt, args) + String.format(" (#%02x%02x%02x)", Math.round(color.x * 255), Math.round(color.y * 255), Math.round(color.z * 255)));
    }

    public void bulletText(String fmt, Object... args) {
        this.add("* " + String.format(fmt, args));
    }
}
