package net.dranono.text;

public class Localizer {
}
