package net.dranono.flashback;

public class FlashbackPlayer {
}
