// Stand-in for Cardinal Components' server ticking component: the host ticks it each server tick.
package dev.onyxstudios.cca.api.v3.component.tick;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface ServerTickingComponent extends Component {
    void serverTick();
}
