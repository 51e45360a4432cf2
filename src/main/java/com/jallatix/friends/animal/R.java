package com.jallatix.friends.animal;

public final class R {
}
