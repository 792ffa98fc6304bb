// Stand-in for Mojang authlib 1.5 (com.mojang.authlib.GameProfile), the library Minecraft 1.7.10 names its players
// with: a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
