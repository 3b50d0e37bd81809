package net.dranono.data;

public class QuakeDataLoader {
}
