package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/** A round, flat button in one colour, drawn in its highlight colour while the mouse is over it. */
public class OvalButton extends JButton {
    private final Color color;
    private final int inset;
    private Color colorHighlighted;

    public OvalButton(Color color, int inset) {
        this.color = color;
        this.colorHighlighted = color;
        this.inset = inset;
        setContentAreaFilled(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
    }

    public void setColorHighlighted(Color colorHighlighted) {
        this.colorHighlighted = colorHighlighted;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getModel().isRollover() ? colorHighlighted : color);
        g2.fillOval(inset, inset, getWidth() - 2 * inset, getHeight() - 2 * inset);
    }
}
