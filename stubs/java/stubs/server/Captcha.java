// Part of the stand-in server: draws a picture code (or a cover's site key) as a PNG.
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Captcha {
    private Captcha() {
    }

    static byte[] png(String code) throws IOException {
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 96, 40);
        g.setColor(new Color(0x3E2723));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 12, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
