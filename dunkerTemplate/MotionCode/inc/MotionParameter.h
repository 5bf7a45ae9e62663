#ifndef MOTIONPARAMETER_H
#define MOTIONPARAMETER_H

/* Sets the motion parameters before the program starts. */
void MotionParameterInit(void);

#endif
