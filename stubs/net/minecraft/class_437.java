// Stand-in for Minecraft's screen: Escape (256) closes it; a plain replacement of the host's class.
package net.minecraft;

public abstract class class_437 {
    public class_310 field_22787;

    protected class_437(class_2561 title) {
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Closes even when method_25421 returns false, whereas Minecraft closes on Escape only
        // when it returns true.
        if (keyCode == 256) {
            this.method_25419();
            return true;
        }
        return false;
    }

    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
