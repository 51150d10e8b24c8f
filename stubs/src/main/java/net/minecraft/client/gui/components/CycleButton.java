// Stand-in for Minecraft's CycleButton: an on/off button labelled "<label>: ON" or "OFF" that flips its value when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton extends AbstractWidget {
    private boolean value;
    private final OnValueChange onValueChange;

    private CycleButton(int x, int y, int width, int height, Component label, boolean value, OnValueChange onValueChange) {
        super(x, y, width, height, label);
        this.value = value;
        this.onValueChange = onValueChange;
    }

    public static Builder m_168916_(boolean initial) { return new Builder(initial); }

    @Override
    public Component m_6035_() { return Component.m_237113_(message.getString() + ": " + (value ? "ON" : "OFF")); }

    @Override
    public void m_5691_() {
        value = !value;
        onValueChange.m_168965_(this, value);
    }

    public interface OnValueChange {
        void m_168965_(CycleButton button, boolean value);
    }

    public record Builder(boolean initial) {
        public CycleButton m_168936_(int x, int y, int width, int height, Component label, OnValueChange onValueChange) {
            return new CycleButton(x, y, width, height, label, initial, onValueChange);
        }
    }
}
