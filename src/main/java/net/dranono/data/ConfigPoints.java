package net.dranono.data;

public class ConfigPoints {
}
