// Stand-in for imgui's draw data: the text lines of one frame.
package imgui;

import java.util.List;

public record DrawData(List<String> lines) {
}
